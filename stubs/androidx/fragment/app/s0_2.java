// Stand-in for androidx.fragment's transition support (obfuscated s0_2): `a` is the platform transition implementation.
package androidx.fragment.app;

public final class s0_2 {
    public static final x0_2 a = new x0_2();
}
