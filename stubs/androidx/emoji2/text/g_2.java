// Stand-in for androidx.emoji2's font-request loader g_2: its b_2 runs the loading step c().
package androidx.emoji2.text;

public class g_2 {
    public static class b_2 {
        public boolean loaded;

        public void c() {
            loaded = true;
        }
    }
}
