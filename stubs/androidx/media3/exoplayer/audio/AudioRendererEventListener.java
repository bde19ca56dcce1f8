// Stand-in for androidx.media3: audio renderer events, sent through a dispatcher.
package androidx.media3.exoplayer.audio;

public interface AudioRendererEventListener {
    void onAudioDecoderReleased(String decoderName);

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }

        public static void decoderReleased(EventDispatcher dispatcher, String decoderName) {
            // Calls the listener at once here; media3 posts the call through the dispatcher's
            // Handler.
            dispatcher.listener.onAudioDecoderReleased(decoderName);
        }
    }
}
