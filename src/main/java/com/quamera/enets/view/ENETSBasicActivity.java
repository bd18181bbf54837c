package com.quamera.enets.view;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the eNETS payment screens. */
public abstract class ENETSBasicActivity extends AppCompatActivity {

    /** Sets the screen's content and finds its views; the screen calls it from onCreate. */
    public abstract void initComponents();
}
