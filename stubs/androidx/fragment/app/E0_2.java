// Stand-in for androidx.fragment's effects operation (obfuscated E0_2): its fragment `c`, and c(effect) that completes an effect, kept in order.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class E0_2 {
    public final Fragment c;
    public final List<e_2> completed = new ArrayList<>();

    public E0_2(Fragment c) {
        this.c = c;
    }

    public void c(e_2 effect) {
        completed.add(effect);
    }
}
