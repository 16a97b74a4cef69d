// Stand-in for androidx.emoji2's FontRequestEmojiCompatConfig: its FontRequestMetadataLoader runs the loading step loadInternal().
package androidx.emoji2.text;

public class FontRequestEmojiCompatConfig {
    public static class FontRequestMetadataLoader {
        public boolean loaded;

        /**
         * Only sets the flag; the library fetches the font here.
         */
        public void loadInternal() {
            loaded = true;
        }
    }
}
