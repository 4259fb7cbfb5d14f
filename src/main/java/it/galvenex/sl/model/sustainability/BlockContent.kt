/*
 * Empty open base type that lets every kind of block share one list.
 */
package it.galvenex.sl.model.sustainability

open class BlockContent
