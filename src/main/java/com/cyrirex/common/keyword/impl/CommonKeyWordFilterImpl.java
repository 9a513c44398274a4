/*
 * Masks or finds keywords from a keyword-to-level map by trying substrings against it. setKeyWords
 * must run first, because it also records the longest keyword length that bounds every lookup.
 * filterText and filterHtml copy the source into a StringBuffer that mask overwrites, while
 * matching keeps reading the untouched source; findKeyWord uses the same longest-match lookup but
 * stops at the first hit.
 */
package com.cyrirex.common.keyword.impl;

import com.cyrirex.common.keyword.CommonKeyWordFilter;
import com.cyrirex.common.keyword.FilteredResult;
import com.cyrirex.common.keyword.KeyWordFindResult;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Matches left to right, taking at each position the longest keyword that starts there, and
 * searches on from the end of each match.
 */
public class CommonKeyWordFilterImpl implements CommonKeyWordFilter {
    private Map<String, Long> keyWords = new HashMap<String, Long>();
    /**
     * Caps the candidate lengths in keyWordAt; while it is 0, as before setKeyWords, nothing
     * matches.
     */
    private int maxKeyWordLength;

    /**
     * @param keyWords keyword to its level
     */
    public void setKeyWords(Map<String, Long> keyWords) {
        // The map is kept by reference, so later changes to it are matched but do not update
        // maxKeyWordLength.
        this.keyWords = keyWords;
        maxKeyWordLength = 0;
        for (String keyWord : keyWords.keySet()) {
            maxKeyWordLength = Math.max(maxKeyWordLength, keyWord.length());
        }
    }

    @Override
    public String simpleFilter(String source, char replacement) {
        return filterText(source, replacement).getFilteredText();
    }

    @Override
    public FilteredResult filterText(String source, char replacement) {
        // A null or empty source comes back as it was, with level 0.
        if (StringUtils.isEmpty(source)) {
            return new FilteredResult(source, 0);
        }
        StringBuffer sb = new StringBuffer(source);
        // Matches are read from source, not sb, so masked characters never start or end a later
        // match.
        long level = mask(source, sb, 0, source.length(), replacement);
        return new FilteredResult(sb.toString(), level);
    }

    /**
     * Text inside tags, from "<" to ">", is neither matched nor masked.
     */
    @Override
    public FilteredResult filterHtml(String source, char replacement) {
        if (StringUtils.isEmpty(source)) {
            return new FilteredResult(source, 0);
        }
        StringBuffer sb = new StringBuffer(source);
        long level = 0;
        int from = 0;
        while (from < source.length()) {
            int tagStart = source.indexOf('<', from);
            // Each run stops at the next '<', so no keyword can span into a tag.
            int to = tagStart == -1 ? source.length() : tagStart;
            level = Math.max(level, mask(source, sb, from, to, replacement));
            int tagEnd = tagStart == -1 ? -1 : source.indexOf('>', tagStart);
            // Resumes after the matching '>'; an unclosed '<' ends the scan and leaves the text
            // after it unmasked.
            from = tagEnd == -1 ? source.length() : tagEnd + 1;
        }
        return new FilteredResult(sb.toString(), level);
    }

    @Override
    public KeyWordFindResult findKeyWord(String source) {
        // A null source counts as no match; the first start position holding any keyword wins,
        // with its longest keyword there.
        if (source != null) {
            for (int i = 0; i < source.length(); i++) {
                String keyWord = keyWordAt(source, i, source.length());
                if (keyWord != null) {
                    return new KeyWordFindResult(true, keyWord, keyWords.get(keyWord));
                }
            }
        }
        return new KeyWordFindResult(false, null, 0);
    }

    /**
     * Masks in text the keywords found in [from, to) of source and returns the highest level among
     * them.
     */
    private long mask(String source, StringBuffer text, int from, int to, char replacement) {
        long level = 0;
        int i = from;
        while (i < to) {
            String keyWord = keyWordAt(source, i, to);
            if (keyWord == null) {
                i++;
                continue;
            }
            // i moves past the masked keyword, so matches never overlap: in "so badly" badly masks
            // five characters and bad is not tried inside it.
            for (int j = 0; j < keyWord.length(); j++) {
                text.setCharAt(i++, replacement);
            }
            level = Math.max(level, keyWords.get(keyWord));
        }
        return level;
    }

    /**
     * The longest keyword that starts at pos and ends by to, or null.
     */
    private String keyWordAt(String source, int pos, int to) {
        // Tries the longest length first and never reads past to, so at a position starting
        // "badly" it returns badly before bad.
        for (int len = Math.min(maxKeyWordLength, to - pos); len > 0; len--) {
            String word = source.substring(pos, pos + len);
            if (keyWords.containsKey(word)) {
                return word;
            }
        }
        return null;
    }
}
