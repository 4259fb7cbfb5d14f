/*
 * Holds a set of optional text fields for one item. All of them are mutable and default to null,
 * so an instance can start empty and be filled one field at a time.
 */
package it.galvenex.sl.model

/**
 * Every parameter has a default, so callers can pass any subset by name and the rest stay null.
 */
class LocalizedDescription(var code: String? = null,
                           var name: String? = null,
                           var description: String? = null,
                           var colorDescription: String? = null,
                           var materialDescription: String? = null,
                           var departmentDescription: String? = null,
                           var subdepartmentDescription: String? = null,
                           var longDescription: String? = null,
                           var click2CollectInlinePayoff: String? = null,
                           var click2CollectStoreBoxTitle: String? = null,
                           var click2CollectStoreBoxDescription: String? = null,
                           var click2CollectStoreBoxPayoff: String? = null)
