package com.quatato.model;

/**
 * Loads releases from the design-time server.
 */
public class DataLoaderFactoryImpl implements DataLoaderAbstractFactory {
    @Override
    public DataLoader<ReleaseDataConsumer> createReleaseDataLoader() {
        return new ReleasesDataLoader();
    }
}
