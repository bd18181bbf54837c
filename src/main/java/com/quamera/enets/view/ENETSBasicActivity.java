package com.quamera.enets.view;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the eNETS payment screens. */
public abstract class ENETSBasicActivity extends AppCompatActivity {
}
