/*
 * Defines the fixed catalogue of eight interests. Each one has a name string resource, two
 * drawable resources and a string key.
 */
package net.solbeno.shortz.profile.features.interest.repository

import net.solbeno.models.service.story.Interest
import net.solbeno.shortz.profile.R

/**
 * A new list is built on each call. readInterests resolves stored ids against this list by
 * matching id, so a saved id that has no entry here is dropped when the picks are read back, and
 * the result keeps the saved order rather than this list's order.
 */
fun allInterests() = listOf(
    Interest(
        R.string.interest_thriller,
        R.drawable.interest_thriller,
        R.drawable.interest_thriller_bar,
        "thriller"
    ),
    Interest(
        R.string.interest_romance,
        R.drawable.interest_romance,
        R.drawable.interest_romance_bar,
        "romance"
    ),
    Interest(
        R.string.interest_comedy,
        R.drawable.interest_comedy,
        R.drawable.interest_comedy_bar,
        "comedy"
    ),
    Interest(
        R.string.interest_sci_fi,
        R.drawable.interest_sci_fi,
        R.drawable.interest_sci_fi_bar,
        "sci_fi"
    ),
    Interest(
        R.string.interest_horror,
        R.drawable.interest_horror,
        R.drawable.interest_horror_bar,
        "horror"
    ),
    Interest(
        R.string.interest_young_adult,
        R.drawable.interest_young_adult,
        R.drawable.interest_young_adult_bar,
        "young_adult"
    ),
    Interest(
        R.string.interest_mystery,
        R.drawable.interest_mystery,
        R.drawable.interest_mystery_bar,
        "mystery"
    ),
    Interest(
        R.string.interest_erotic,
        R.drawable.interest_erotic,
        R.drawable.interest_erotic_bar,
        "erotic"
    )
)
