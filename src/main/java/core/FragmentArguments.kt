package core

import androidx.fragment.app.Fragment
import o.FragmentArgumentProvider
import kotlin.properties.ReadWriteProperty

/**
 * A property kept in this fragment's arguments under key; it reads defaultValue until written.
 */
fun <T> Fragment.argument(key: String, defaultValue: T): ReadWriteProperty<Any?, T> =
    FragmentArgumentProvider.argument(this, key, defaultValue)

/**
 * A list kept in this fragment's arguments under key; it reads defaultValue until written.
 */
fun <T> Fragment.listArgument(key: String, defaultValue: ArrayList<T>): ReadWriteProperty<Any?, ArrayList<T>?> =
    FragmentArgumentProvider.argument(this, key, defaultValue)
