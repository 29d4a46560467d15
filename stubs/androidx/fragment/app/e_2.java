// Stand-in for androidx.fragment's view effect (obfuscated e_2): the effect info `c` it belongs to.
package androidx.fragment.app;

public final class e_2 {
    public final m_2 c;

    public e_2(m_2 c) {
        this.c = c;
    }
}
