// Stand-in for androidx.media3: subtitle cues with their timing.
package androidx.media3.extractor.text;

public final class CuesWithTiming {
}
