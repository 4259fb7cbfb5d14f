package it.galvenex.sl.appModule;

/**
 * Groups four Hilt interfaces and declares no members of its own.
 */
public abstract class FragmentEntryPoints2 implements dagger.hilt.android.components.b,
        dagger.hilt.android.internal.managers.a.a_2,
        dagger.hilt.android.internal.managers.b.d,
        dagger.hilt.internal.a {
}
