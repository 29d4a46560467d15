// Stand-in for androidx.fragment's Fragment: only its enter transition callback, counting each read.
package androidx.fragment.app;

public class Fragment {
    public Object enterTransitionCallback;
    public int callbackReads;

    public Object getEnterTransitionCallback() {
        callbackReads++;
        return enterTransitionCallback;
    }
}
