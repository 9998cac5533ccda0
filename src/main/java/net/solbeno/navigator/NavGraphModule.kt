/*
 * Declares the app's navigation graph: each provider adds one NavRoute into a Dagger multibound
 * set, pairing a destination class name with a deep-link path and optional aliases. Segments in
 * braces are placeholders for path or query values. A few routes also attach a default argument
 * bundle or a log name. Class names are plain strings, so a renamed or moved class is not caught
 * at compile time.
 */
package net.solbeno.navigator

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import net.solbeno.nav.api.NavRoute
import net.solbeno.nav.api.arguments.SettingsArguments
import net.solbeno.nav.api.arguments.StoryArguments

@Module
object NavGraphModule {

    /**
     * The alias lets the plural path /stories/{itemId} reach the same fragment as /story/{itemId}.
     */
    @Provides
    @IntoSet
    fun provideStoryPage(): NavRoute {
        // Default arguments mark a story opened this way with origin "Deeplink"; logName labels
        // the screen as "Chapters List".
        return NavRoute(
            className = "net.solbeno.story.StoryFragment",
            deepLink = "/story/{itemId}",
            deepLinkAliases = listOf("/stories/{itemId}"),
            arguments =
                StoryArguments(
                        contentType = "story_content_type",
                        origin = "Deeplink",
                    )
                    .toBundle(),
            logName = "Chapters List",
        )
    }

    @Provides
    @IntoSet
    fun provideEpisodePage(): NavRoute {
        // The bare path takes no placeholders; only the alias also carries a resetEndState query
        // value.
        return NavRoute(
            className = "net.solbeno.shortz.episode.feature.episode.ui.EpisodeFragment",
            deepLink = "/episode",
            deepLinkAliases = listOf("/episode?resetEndState={resetEndState}"),
        )
    }

    @Provides
    @IntoSet
    fun provideSettings(): NavRoute {
        // The default bundle comes from SettingsArguments.toBundle(), called on the type without
        // building an instance.
        return NavRoute(
            className = "net.solbeno.settings.ui.SettingsFragment",
            deepLink = "/settings",
            arguments = SettingsArguments.toBundle(),
            logName = "Settings",
        )
    }

    @Provides
    @IntoSet
    fun provideAuthorisationDialog(): NavRoute {
        // Only a class name and path are given here, so no default arguments or log name are set.
        return NavRoute(className = "net.solbeno.authorisation.features.authorisation.AuthorisationDialog", deepLink = "/authorisation")
    }

    @Provides
    @IntoSet
    fun provideSplash(): NavRoute {
        // Splash and landing use fixed paths with no placeholders.
        return NavRoute(className = "net.solbeno.shortz.ui.splash.SplashFragment", deepLink = "/splash")
    }

    @Provides
    @IntoSet
    fun provideLanding(): NavRoute {
        return NavRoute(className = "net.solbeno.shortz.landing.ui.LandingFragment", deepLink = "/landing")
    }

    @Provides
    @IntoSet
    fun provideBrowseStories(): NavRoute {
        // The title query appears only in the alias; the plain path carries just moduleId.
        return NavRoute(
            className = "net.solbeno.shortz.browse.ui.BrowseStoriesFragment",
            deepLink = "/browseStories/{moduleId}",
            deepLinkAliases = listOf("/browseStories/{moduleId}?title={title}")
        )
    }

    @Provides
    @IntoSet
    fun provideUserProfile(): NavRoute {
        // The profile screens below (user, username, age, gender, interest) each map one fixed
        // path with no placeholders or arguments.
        return NavRoute(
            className = "net.solbeno.shortz.profile.features.user.ui.UserProfileFragment",
            deepLink = "/user"
        )
    }

    @Provides
    @IntoSet
    fun provideUsername(): NavRoute {
        return NavRoute(
            className = "net.solbeno.shortz.profile.features.name.ui.UsernameFragment",
            deepLink = "/username"
        )
    }

    @Provides
    @IntoSet
    fun provideAge(): NavRoute {
        return NavRoute(
            className = "net.solbeno.shortz.profile.features.demograph.ui.AgeFragment",
            deepLink = "/age"
        )
    }

    @Provides
    @IntoSet
    fun provideGender(): NavRoute {
        return NavRoute(
            className = "net.solbeno.shortz.profile.features.demograph.ui.GenderFragment",
            deepLink = "/gender"
        )
    }

    @Provides
    @IntoSet
    fun provideInterests(): NavRoute {
        return NavRoute(
            className = "net.solbeno.shortz.profile.features.interest.ui.InterestsFragment",
            deepLink = "/interest"
        )
    }

    @Provides
    @IntoSet
    fun provideSearch(): NavRoute {
        // Unlike the other routes, the query placeholder is part of the deep link itself rather
        // than a separate alias.
        return NavRoute(
            className = "net.solbeno.shortz.search.ui.SearchFragment",
            deepLink = "/search?query={query}"
        )
    }

    @Provides
    @IntoSet
    fun provideLogin(): NavRoute {
        // Login is a fixed path with no placeholders.
        return NavRoute(
            className = "net.solbeno.shortz.authentication.features.login.LoginFragment",
            deepLink = "/login"
        )
    }

    @Provides
    @IntoSet
    fun provideEnterEmail(): NavRoute {
        // Enter-email can be opened plainly or, through the alias, with a flowId path segment.
        return NavRoute(className = "net.solbeno.shortz.authentication.features.email.enter.EnterEmailFragment",
            deepLink = "/enter_email",
            deepLinkAliases = listOf("/enter_email/{flowId}"))
    }

    @Provides
    @IntoSet
    fun provideVerifyEmail(): NavRoute {
        // Both type and flowId are required path segments; there is no shorter alias.
        return NavRoute(className = "net.solbeno.shortz.authentication.features.email.verify.VerifyEmailFragment",
            deepLink = "/verify_email/{type}/{flowId}")
    }

    @Provides
    @IntoSet
    fun provideEnterPassword(): NavRoute {
        // The email address is carried as a path segment of the URI itself.
        return NavRoute(
            className = "net.solbeno.shortz.authentication.features.password.EnterPasswordFragment",
            deepLink = "/enter_password/{email}"
        )
    }

    @Provides
    @IntoSet
    fun provideFinalizeDetails(): NavRoute {
        // Shares the flowId placeholder name with the email routes above.
        return NavRoute(
            className = "net.solbeno.shortz.authentication.features.details.FinalizeDetailsFragment",
            deepLink = "/finalize_details/{flowId}"
        )
    }
}
