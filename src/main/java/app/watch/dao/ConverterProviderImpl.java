/*
 * Declares a PlaceholderDao implementation whose static getRequiredConverters reports an empty,
 * immutable list of converter classes.
 */
package app.watch.dao;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ConverterProviderImpl implements PlaceholderDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
