/*
 * Declares an empty final class; it has only the implicit public no-argument constructor and holds
 * no state.
 */
package com.transsion.subroom.activity;

public final class  SubroomActivityPlaceholder {

}
