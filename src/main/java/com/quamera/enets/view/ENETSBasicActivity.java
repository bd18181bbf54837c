package com.quamera.enets.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: part of the eNETS payment SDK that the first commit lacks, written from its callers.
 * The base of the eNETS payment screens.
 */
public abstract class ENETSBasicActivity extends AppCompatActivity {

    /** Sets the screen's content and finds its views; the screen calls it from onCreate. */
    public abstract void initComponents();
}
