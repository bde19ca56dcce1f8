package text;

public interface DirectionAlgorithm {
    // 0 right-to-left, 1 left-to-right, 2 unknown.
    int checkRtl(CharSequence sequence, int count);
}
