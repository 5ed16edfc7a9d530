/*
 * Declares an empty final class with no members or behaviour.
 */
package com.galdalix.expert.view.fragment;

public final class FragmentPlaceholder {
}
