package com.norlero.letterheadmaker.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Wraps registerForActivityResult so each launch can pass its own result callback. Register it
 * while the activity is created (e.g. as a field), as registerForActivityResult requires.
 */
public class BetterActivityResult<Input, Result> {

    /**
     * A launcher for starting activities with an Intent and getting their ActivityResult.
     */
    public static BetterActivityResult<Intent, ActivityResult> registerActivityForResult(ActivityResultCaller caller) {
        return new BetterActivityResult<>(caller, new ActivityResultContracts.StartActivityForResult());
    }

    private final ActivityResultLauncher<Input> launcher;
    private OnActivityResult<Result> onActivityResult;

    private BetterActivityResult(ActivityResultCaller caller, ActivityResultContract<Input, Result> contract) {
        launcher = caller.registerForActivityResult(contract, result -> {
            if (onActivityResult != null) {
                onActivityResult.onActivityResult(result);
            }
        });
    }

    /**
     * Launches with input; callback gets the result (only the latest launch's callback is kept).
     */
    public void launch(Input input, OnActivityResult<Result> callback) {
        onActivityResult = callback;
        launcher.launch(input);
    }

    /**
     * Receives the result of a launch.
     */
    public interface OnActivityResult<O> {
        void onActivityResult(O result);
    }
}
