/*
 * Lists three cache choices: an HTTP cache, a normalized cache, or no caching.
 */
package it.galvenex.sl.constants;

public enum CachePolicy { HTTP_CACHE, NORMALIZED_CACHE, NO_CACHE }
