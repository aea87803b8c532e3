package com.quatato.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility functions for paths.
 *
 */
public final class PathUtils {

  private static final String WILDCARD_MARK = "*";

  private static final String WILDCARD_REPLACEMENT = "\\d+";
  private static final String PARENT_COLLECTION_PATTER = "(.+?)(?=/\\w+\\*).*";
  private static final Pattern PARENT_COLLECTION_EXTRACT_PATTERN = Pattern.compile(PARENT_COLLECTION_PATTER);

  public static boolean containsWildCard(String tid) {
    return tid.contains(WILDCARD_MARK);
  }

  private PathUtils() {
  }

  /**
   * For a view path paths/and/an/item*&#47;subProperty, extracts everything before the first segment ending with a
   * wildcard. Output of this method will be paths/and/an (w/o closing slash)
   * If the item is not a repeated item, output will be viewPath
   * @param viewPath the tid of a subItem of a repeated item.
   * @return the path of the parent collection, or viewPath if it has no wildcard segment
   */
  public static String extractParentCollectionViewPath(String viewPath) {
    Matcher matcher = PARENT_COLLECTION_EXTRACT_PATTERN.matcher(viewPath);

    if (!matcher.matches()) {
      return viewPath;
    }

    return matcher.group(1);
  }

  /**
   * Builds a pattern to evaluate a path based on the view paths we receive.
   */
  public static Pattern buildRepeatingPatternBasedOnPath(String tid) {
    return Pattern.compile(tid.replace(WILDCARD_MARK, WILDCARD_REPLACEMENT));
  }
}
