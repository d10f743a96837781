/*
 * An AppCompatActivity with nothing added; subclasses get only its defaults.
 */
package com.dravevel.resource.resource.investigation.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivityApp extends AppCompatActivity {
}
