package com.symetia.android.myt.services.repository;

/**
 * Base of the models kept in the service cache. dateCreatedTimeStamp is stamped when the data
 * arrives from the network and travels with the cached JSON; forceRefresh is copied from the
 * cache row. Each model gives its short and long cache times in milliseconds.
 */
public abstract class Cacheable {
  private boolean forceRefresh;

  private long dateCreatedTimeStamp;

  public boolean getForceRefresh() {
    return forceRefresh;
  }

  public void setForceRefresh(boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
  }

  public long getDateCreatedTimeStamp() {
    return dateCreatedTimeStamp;
  }

  public void setDateCreatedTimeStamp(long dateCreatedTimeStamp) {
    this.dateCreatedTimeStamp = dateCreatedTimeStamp;
  }

  public abstract long getShortCacheTime();

  public abstract long getLongCacheTime();

  /**
   * True once the data is older than the short or long cache time.
   */
  public boolean isCacheExpired(CacheTime cacheTime) {
    long age = System.currentTimeMillis() - dateCreatedTimeStamp;
    return age > (cacheTime == CacheTime.LONG ? getLongCacheTime() : getShortCacheTime());
  }

  /**
   * True for data past its short cache time, i.e. kept only as a fallback and shown as such.
   */
  public boolean isLongCacheData() {
    return isCacheExpired(CacheTime.SHORT);
  }
}
