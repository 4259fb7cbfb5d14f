/*
 * Describes the SizeGuide query as a chain from config to sizeGuide entries filtered by four
 * variables. Each entry groups localized sizes by type, and each size holds key and value pairs in
 * localeMap. The lists are declared innermost first so each is initialized before the list that
 * nests it.
 */
package it.galvenex.sl.query.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import it.galvenex.sl.type.Config
import it.galvenex.sl.type.GraphQLBoolean
import it.galvenex.sl.type.GraphQLString
import it.galvenex.sl.type.LocalisedSize
import it.galvenex.sl.type.Map
import it.galvenex.sl.type.SizeGender
import it.galvenex.sl.type.SizeMap
import it.galvenex.sl.type.TypeSize

/** Selection set of the SizeGuide query. */
object SizeGuideQuerySelections {
  /**
   * One locale entry as a key and value pair; both may be null.
   */
  private val localeMap: List<CompiledSelection> = listOf(
            CompiledField.Builder("key", GraphQLString.type).build(),
            CompiledField.Builder("value", GraphQLString.type).build()
          )

          /**
           * Map is the imported schema type, which shadows kotlin.collections.Map in this file.
           * mapOf below still builds an ordinary Kotlin map. localeMap must be a non-null list
           * with non-null entries.
           */
          private val sizes: List<CompiledSelection> = listOf(
            CompiledField.Builder("defaultSize", GraphQLString.type).build(),
            CompiledField.Builder("existInSiebelLOV", GraphQLBoolean.type).build(),
            CompiledField.Builder("localeMap", Map.type.notNull().list().notNull()).selections(localeMap)
            .build()
          )

          /**
           * Sizes are grouped under a nullable type name; sizes is a non-null list of non-null
           * entries.
           */
          private val sizesByTypes: List<CompiledSelection> = listOf(
            CompiledField.Builder("type", GraphQLString.type).build(),
            CompiledField.Builder("sizes", LocalisedSize.type.notNull().list().notNull()).selections(sizes)
            .build()
          )

          /**
           * id and gender may be null, but sizesByTypes must be present.
           */
          private val sizeGuide: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", GraphQLString.type).build(),
            CompiledField.Builder("gender", SizeGender.type).build(),
            CompiledField.Builder("sizesByTypes", TypeSize.type.notNull().list().notNull()).selections(sizesByTypes)
            .build()
          )

          /**
           * The filter argument is one object built from four variables: sizeType, gender,
           * siebelDefaultSize and countryISO. All four keys are always sent together in that
           * single map.
           */
          private val config: List<CompiledSelection> = listOf(
            CompiledField.Builder("sizeGuide", SizeMap.type.notNull().list().notNull()).arguments(listOf(CompiledArgument.Builder("filter",
 mapOf("sizeType" to CompiledVariable("sizeType"), "gender" to CompiledVariable("gender"), "siebelDefaultSize" to CompiledVariable("siebelDefaultSize"), "countryISO" to CompiledVariable("countryISO")))
            .build()
            )
            ).selections(sizeGuide)
            .build()
          )
  

          /**
           * config may be null; when it is present, its sizeGuide list must be non-null.
           */
          val __root: List<CompiledSelection> = listOf(
            CompiledField.Builder("config", Config.type).selections(config)
            .build()
          )
}
