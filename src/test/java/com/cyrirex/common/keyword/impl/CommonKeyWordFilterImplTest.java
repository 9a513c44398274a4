/*
 * Checks CommonKeyWordFilterImpl on three keywords with levels 1 to 3, where bad is a prefix of
 * badly, covering longest-match masking, HTML tag skipping, first-match lookup and empty input.
 */
package com.cyrirex.common.keyword.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.cyrirex.common.keyword.FilteredResult;
import com.cyrirex.common.keyword.KeyWordFindResult;

public class CommonKeyWordFilterImplTest {
    private CommonKeyWordFilterImpl filter;

    @Before
    public void setUp() {
        Map<String, Long> keyWords = new HashMap<String, Long>();
        keyWords.put("bad", 1L);
        // The overlap with bad checks that the longer keyword wins.
        keyWords.put("badly", 2L);
        keyWords.put("worse", 3L);
        filter = new CommonKeyWordFilterImpl();
        filter.setKeyWords(keyWords);
    }

    @Test
    public void masksLongestMatchesWithHighestLevel() {
        FilteredResult result = filter.filterText("so badly, worse", '*');
        assertEquals("so *****, *****", result.getFilteredText());
        // badly at level 2 and worse at level 3 give a result level of 3.
        assertEquals(3, result.getKeyWordLevel());
        assertEquals("a *** day", filter.simpleFilter("a bad day", '*'));
        assertEquals(0, filter.filterText("good", '*').getKeyWordLevel());
    }

    @Test
    public void leavesHtmlTagsWhole() {
        FilteredResult result = filter.filterHtml("<a title=\"worse\">bad</a>", '#');
        // The worse inside the tag attribute stays unmasked, so only the level 1 of bad counts.
        assertEquals("<a title=\"worse\">###</a>", result.getFilteredText());
        assertEquals(1, result.getKeyWordLevel());
    }

    @Test
    public void findsFirstKeyWord() {
        KeyWordFindResult found = filter.findKeyWord("so worse, bad");
        assertTrue(found.isFound());
        // worse comes first by position, though bad also appears later.
        assertEquals("worse", found.getKeyWord());
        assertEquals(3, found.getKeyWordLevel());
        assertFalse(filter.findKeyWord("good").isFound());
    }

    @Test
    public void emptySourceComesBack() {
        assertEquals("", filter.simpleFilter("", '*'));
        // A null source gives a result whose text is null.
        assertNull(filter.filterHtml(null, '*').getFilteredText());
    }
}
