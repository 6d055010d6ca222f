/*
 * Holds an HTTP client, preferences and providers for the event and product repositories, all set
 * once by the constructor and exposed as final fields. The container stores the repository
 * providers themselves, not repository instances.
 */
package app.services;

import events.EventRepository;

import http.HttpClient;

import prefs.Preferences;

import products.ProductRepository;

import util.provider.Provider;

public final class ServiceContainer
{
  public final HttpClient client;
  public final Preferences preferences;
  public final Provider<EventRepository> eventRepository;
  public final Provider<ProductRepository> productRepository;

  public ServiceContainer(final HttpClient client,
                          final Preferences preferences,
                          final Provider<EventRepository> eventRepository,
                          final Provider<ProductRepository> productRepository)
  {
    this.client = client;
    this.preferences = preferences;
    this.eventRepository = eventRepository;
    this.productRepository = productRepository;
  }
}
