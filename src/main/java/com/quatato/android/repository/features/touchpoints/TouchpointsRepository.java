/*
 * Declares creating a touchpoint from its arguments, reporting the outcome through an error
 * callback wrapping an Exception or a success callback holding the Touchpoint.
 */
package com.quatato.android.repository.features.touchpoints;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatato.android.domain.features.touchpoints.CreateTouchpointArguments;
import com.quatato.android.domain.features.touchpoints.Touchpoint;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.domain.result.ErrorResult;
import com.quatato.android.domain.result.SuccessResult;

public interface TouchpointsRepository {
  /**
   * Both callbacks are nullable, so a caller may ignore either outcome.
   */
  void create(@NonNull CreateTouchpointArguments createTouchpointArguments,
      @Nullable Action<ErrorResult<Exception>> callback,
      @Nullable Action<SuccessResult<Touchpoint>> onSuccess);
}
