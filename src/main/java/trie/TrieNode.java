package trie;

/**
 * One run of key characters. Nodes in the same bucket of a parent are chained through next; a
 * node ends a key when key is set.
 */
public final class TrieNode {
    public TrieNode[] children;
    public TrieNode next;
    public char[] chars;
    // chars with each letter in its other case
    public char[] otherCaseChars;
    public String key;
    Object value;

    TrieNode(char[] chars) {
        this.chars = chars;
        otherCaseChars = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            otherCaseChars[i] = Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c);
        }
    }

    public Object getValue() {
        return value;
    }
}
