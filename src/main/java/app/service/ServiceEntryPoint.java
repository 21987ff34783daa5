package app.service;

/**
 * Injector of services; the app declares no injected service.
 */
public interface ServiceEntryPoint {
}
