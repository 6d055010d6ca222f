/*
 * Holds one entry in a stack of word lookups: the word, an int code for where the lookup started
 * and an int state. Each setter returns the same object so calls can be chained.
 */
package org.garratra.data;

public class StackItem {
    /**
     * Source codes run 0 to 6; setSource accepts any int without checking.
     */
    public static final int INTENT_SOURCE_DAILY_WORD = 0;
    public static final int INTENT_SOURCE_SEARCHING_LIST = 1;
    public static final int INTENT_SOURCE_HOT_SEARCH = 2;
    public static final int INTENT_SOURCE_VOCABULARY_BOOK = 3;
    public static final int INTENT_SOURCE_WIDGET_SMALL = 4;
    public static final int INTENT_SOURCE_WIDGET_LARGE = 5;
    public static final int INTENT_SOURCE_NOTIFICATION = 6;

    /**
     * The PAGER_ codes are a separate 0 to 2 range, and this class does not tie them to any field.
     */
    public static final int PAGER_EXPLAIN = 0;
    public static final int PAGER_SENTENCE = 1;
    public static final int PAGER_VIDEO_SENTENCE = 2;

    private String vocabulary;
    /**
     * Both ints default to 0, so an unset source equals INTENT_SOURCE_DAILY_WORD and an unset
     * state equals PAGER_EXPLAIN.
     */
    private int source;
    private int state;

    public String getVocabulary() {
        return vocabulary;
    }

    public StackItem setVocabulary(String vocabulary) {
        this.vocabulary = vocabulary;
        return this;
    }

    public int getSource() {
        return source;
    }

    public StackItem setSource(int source) {
        this.source = source;
        return this;
    }

    public int getState() {
        return state;
    }

    public StackItem setState(int state) {
        this.state = state;
        return this;
    }

}
