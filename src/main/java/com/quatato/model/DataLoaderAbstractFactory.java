package com.quatato.model;

/**
 * Creates the data loaders of the preview model.
 */
public interface DataLoaderAbstractFactory {
    DataLoader<ReleaseDataConsumer> createReleaseDataLoader();
}
