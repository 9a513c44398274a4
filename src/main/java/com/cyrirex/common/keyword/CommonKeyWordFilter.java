/*
 * Declares keyword filtering over text. A filter can return a string with matches replaced by a
 * given character, return a result for plain text or HTML, or locate a keyword without changing
 * the text.
 */
package com.cyrirex.common.keyword;

public interface CommonKeyWordFilter {
    public String simpleFilter(String source, char replacement);
    
    public FilteredResult filterText(String source, char replacement);
    
    public FilteredResult filterHtml(String source, char replacement) ;
    
    public KeyWordFindResult findKeyWord(String source);
}
