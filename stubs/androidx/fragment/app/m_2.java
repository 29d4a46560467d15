// Stand-in for androidx.fragment's effect info (obfuscated m_2): its operation `a` and the direction flag `o`.
package androidx.fragment.app;

public final class m_2 {
    public final E0_2 a;
    public final boolean o;

    public m_2(E0_2 a, boolean o) {
        this.a = a;
        this.o = o;
    }
}
