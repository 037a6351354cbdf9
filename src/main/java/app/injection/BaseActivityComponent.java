/*
 * Abstract type with no members, combining gl.c_2.b_2 with GeneratedComponent.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivityComponent implements gl.c_2.b_2,
        GeneratedComponent {

}
