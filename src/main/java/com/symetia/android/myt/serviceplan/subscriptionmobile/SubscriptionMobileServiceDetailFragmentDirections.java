/*
 * Builds the navigation actions available from the subscription mobile service detail screen.
 * cancelServiceAction wraps a required service string in a CancelServiceAction. That action keeps
 * the string in a map under the key "serviceArg", copies it into a Bundle string extra in
 * getArguments, and pairs it with the R.id.cancel_service_action id. The login action is delegated
 * to NavGraphDirections. Equality and hashing cover both the string and the action id, so two
 * actions built from equal strings compare equal.
 */
package com.symetia.android.myt.serviceplan.subscriptionmobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.symetia.android.myt.NavGraphDirections;
import com.symetia.android.myt.R;

import java.util.HashMap;

public class SubscriptionMobileServiceDetailFragmentDirections {
    private SubscriptionMobileServiceDetailFragmentDirections() {
    }

    @NonNull
    public static CancelServiceAction cancelServiceAction(@NonNull String serviceArg) {
        return new CancelServiceAction(serviceArg);
    }

    @NonNull
    public static NavGraphDirections.LoginDestClearStack loginDestClearStack() {
        return NavGraphDirections.loginDestClearStack();
    }

    public static class CancelServiceAction implements NavDirections {
        /**
         * Holds the single argument. Its key is reused as the Bundle key in getArguments, so
         * renaming one without the other would drop the value from the Bundle.
         */
        private final HashMap arguments = new HashMap();

        private CancelServiceAction(@NonNull String serviceArg) {
            // The @NonNull annotation is not enforced at runtime, so a null string is rejected
            // here with an IllegalArgumentException rather than stored.
            if (serviceArg == null) {
                throw new IllegalArgumentException("Argument \"serviceArg\" is marked as non-null but was passed a null value.");
            }
            arguments.put("serviceArg", serviceArg);
        }

        @NonNull
        public CancelServiceAction setServiceArg(@NonNull String serviceArg) {
            // Applies the same null check as the constructor before replacing the stored string,
            // then returns this so calls can be chained.
            if (serviceArg == null) {
                throw new IllegalArgumentException("Argument \"serviceArg\" is marked as non-null but was passed a null value.");
            }
            arguments.put("serviceArg", serviceArg);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call. The containsKey guard always passes, because the
            // constructor puts the key and nothing removes it.
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("serviceArg")) {
                String serviceArg = (String) arguments.get("serviceArg");
                __outArguments.putString("serviceArg", serviceArg);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.cancel_service_action;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getServiceArg() {
            return (String) arguments.get("serviceArg");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if ((object == null) || (getClass() != object.getClass())) {
                return false;
            }
            CancelServiceAction that = (CancelServiceAction) object;
            if (arguments.containsKey("serviceArg") != that.arguments.containsKey("serviceArg")) {
                return false;
            }
            // Compares the strings by value, treating two nulls as equal, and then compares the
            // action ids.
            if (getServiceArg() != null ? !getServiceArg().equals(that.getServiceArg()) : that.getServiceArg() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the string hash and the action id with the multiplier 31. For a string hash
            // of 5 and an action id of 10, the result is 31 * (31 * 1 + 5) + 10 = 1126.
            int result = 1;
            result = 31 * result + (getServiceArg() != null ? getServiceArg().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Produces text of the form CancelServiceAction(actionId=<id>){serviceArg=<value>}.
            return "CancelServiceAction(actionId=" + getActionId() + "){"
                    + "serviceArg=" + getServiceArg()
                    + "}";
        }
    }
}
