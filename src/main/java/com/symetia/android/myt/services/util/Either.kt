package com.symetia.android.myt.services.util

/**
 * Result of an operation: [Left] holds the failure, [Right] the value. Both sides are covariant,
 * so an Either<Failure, RegisterTokenResponse> can be handed to a callback taking
 * Either<Failure, Any?>.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isLeft get() = this is Left<L>
    val isRight get() = this is Right<R>

    /**
     * The failure; throws ClassCastException on a Right.
     */
    val left: L get() = (this as Left<L>).a

    /**
     * The value; throws ClassCastException on a Left.
     */
    val right: R get() = (this as Right<R>).b

    fun left(): L = left

    /**
     * Runs fnL on a Left or fnR on a Right and returns what that function returns.
     */
    fun <T> either(fnL: (L) -> T, fnR: (R) -> T): T =
        when (this) {
            is Left -> fnL(a)
            is Right -> fnR(b)
        }
}
