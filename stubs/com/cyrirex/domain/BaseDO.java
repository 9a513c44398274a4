package com.cyrirex.domain;

import java.io.Serializable;

/**
 * Stand-in for the maker's domain module: the Serializable base of the domain objects.
 */
public class BaseDO implements Serializable {
    private static final long serialVersionUID = 1L;
}
