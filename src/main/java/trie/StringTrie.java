package trie;

import java.util.Arrays;

/**
 * Maps strings to values. A node's children sit in width buckets picked by the next character
 * modulo width; with ignoreCase, letters match in either case.
 */
public final class StringTrie {
    // 16 divides 32, the distance between the two cases of a letter, so both share a bucket.
    public final int width = 16;
    public boolean ignoreCase;
    public final TrieNode root = new TrieNode(new char[0]);

    public void insert(Object value, String key) {
        TrieNode node = root;
        int i = 0;
        while (i < key.length()) {
            char c = key.charAt(i);
            TrieNode child = child(node, c);
            if (child == null) {
                // The rest of the key becomes one new node in front of its bucket.
                if (node.children == null) {
                    node.children = new TrieNode[width];
                }
                child = new TrieNode(key.substring(i).toCharArray());
                child.next = node.children[c % width];
                node.children[c % width] = child;
                node = child;
                break;
            }
            int matched = 1;
            while (matched < child.chars.length && i + matched < key.length()
                    && matches(child, matched, key.charAt(i + matched))) {
                matched++;
            }
            // A key that ends or differs inside a node splits it, so every key ends on a node.
            if (matched < child.chars.length) {
                split(child, matched);
            }
            node = child;
            i += matched;
        }
        node.key = key;
        node.value = value;
    }

    public Object find(String key) {
        TrieNode node = root;
        int i = 0;
        while (i < key.length()) {
            node = child(node, key.charAt(i));
            if (node == null) {
                return null;
            }
            for (int j = 0; j < node.chars.length; j++, i++) {
                if (i >= key.length() || !matches(node, j, key.charAt(i))) {
                    return null;
                }
            }
        }
        return node.key == null ? null : node.value;
    }

    private TrieNode child(TrieNode node, char c) {
        if (node.children == null) {
            return null;
        }
        TrieNode child = node.children[c % width];
        while (child != null && !matches(child, 0, c)) {
            child = child.next;
        }
        return child;
    }

    private boolean matches(TrieNode node, int index, char c) {
        return node.chars[index] == c || ignoreCase && node.otherCaseChars[index] == c;
    }

    // node keeps its first length chars; the rest, with its key and children, moves to a child.
    private void split(TrieNode node, int length) {
        TrieNode tail = new TrieNode(Arrays.copyOfRange(node.chars, length, node.chars.length));
        tail.children = node.children;
        tail.key = node.key;
        tail.value = node.value;
        node.children = new TrieNode[width];
        node.children[tail.chars[0] % width] = tail;
        node.chars = Arrays.copyOf(node.chars, length);
        node.otherCaseChars = Arrays.copyOf(node.otherCaseChars, length);
        node.key = null;
        node.value = null;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("{");
        append(out, root);
        return out.append('}').toString();
    }

    private void append(StringBuilder out, TrieNode node) {
        if (node.key != null) {
            out.append(out.length() > 1 ? ", " : "").append(node.key).append('=').append(node.value);
        }
        if (node.children != null) {
            for (TrieNode child : node.children) {
                for (; child != null; child = child.next) {
                    append(out, child);
                }
            }
        }
    }
}
