/*
 * Models two kinds of mixtape entry, episodes and films, behind one sealed base that exposes the
 * shared display fields. Each subclass takes those fields as plain constructor parameters and
 * overrides the abstract properties with them. It adds its own id, plus either an episode and
 * season or a number and an item list.
 */
package it.galvenex.sl.ui.fragments.mixtape.models

sealed class MixTapeItem {

    abstract val title: String

    abstract val thumbnail: String?

    abstract val image: String?

    abstract val tags: List<*>?

    abstract val categories: List<*>?

    class MixTapeEpisode(val id: String, title: String, thumbnail: String?, image: String?, tags: List<*>?, categories: List<*>?, val episode: String, val season: String): MixTapeItem() {
        override val title: String = title

        override val thumbnail: String? = thumbnail

        override val image: String? = image

        override val tags: List<*>? = tags

        override val categories: List<*>? = categories
    }

    class MixTapeFilm(val id: String, title: String, thumbnail: String?, image: String?, tags: List<*>?, categories: List<*>?, val number: Int, val items: List<*>?): MixTapeItem() {
        override val title: String = title

        override val thumbnail: String? = thumbnail

        override val image: String? = image

        override val tags: List<*>? = tags

        override val categories: List<*>? = categories
    }
}
