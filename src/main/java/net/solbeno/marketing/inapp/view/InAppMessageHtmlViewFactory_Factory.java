/*
 * Supplies InAppMessageHtmlViewFactory instances by resolving a Context and a button properties
 * JSON parser from providers, then passing them to a new view factory through newInstance. Because
 * the factory stores providers rather than values, both lookups wait until get(). As a result,
 * create() does not resolve either dependency.
 */
package net.solbeno.marketing.inapp.view;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import net.solbeno.marketing.inapp.button.InAppMessageButtonPropertiesJsonParser;

@DaggerGenerated
public final class InAppMessageHtmlViewFactory_Factory implements Factory<InAppMessageHtmlViewFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<InAppMessageButtonPropertiesJsonParser> buttonPropertiesParserProvider;

  public InAppMessageHtmlViewFactory_Factory(Provider<Context> contextProvider,
      Provider<InAppMessageButtonPropertiesJsonParser> buttonPropertiesParserProvider) {
    this.contextProvider = contextProvider;
    this.buttonPropertiesParserProvider = buttonPropertiesParserProvider;
  }

  @Override
  public InAppMessageHtmlViewFactory get() {
    // Context is resolved before the parser, and a fresh view factory is built on every call.
    return newInstance(contextProvider.get(), buttonPropertiesParserProvider.get());
  }

  public static InAppMessageHtmlViewFactory_Factory create(Provider<Context> contextProvider,
      Provider<InAppMessageButtonPropertiesJsonParser> buttonPropertiesParserProvider) {
    return new InAppMessageHtmlViewFactory_Factory(contextProvider, buttonPropertiesParserProvider);
  }

  public static InAppMessageHtmlViewFactory newInstance(Context context,
      InAppMessageButtonPropertiesJsonParser buttonPropertiesParser) {
    return new InAppMessageHtmlViewFactory(context, buttonPropertiesParser);
  }
}
