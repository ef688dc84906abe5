package com.xuexiang.xpage.enums;

/**
 * Stand-in for XPage's CoreAnim: the pages here open without animation.
 */
public enum CoreAnim {
    none
}
