// Stand-in for androidx.fragment's transition implementation (obfuscated x0_2).
package androidx.fragment.app;

public final class x0_2 {
}
