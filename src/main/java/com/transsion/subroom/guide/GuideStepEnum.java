/*
 * Lists two guide steps, each tied to a fixed string returned by getValue; getAllSteps builds a
 * fresh array of both, in declared order, on every call.
 */
package com.transsion.subroom.guide;

public enum GuideStepEnum {
    GUIDE_STEP_1("guide_step_1"),
    GUIDE_STEP_2("guide_step_2");


    private final String value;

    GuideStepEnum(String value) {
        this.value = value;
    }

    public static final GuideStepEnum[] getAllSteps() {
        return new GuideStepEnum[]{GUIDE_STEP_1, GUIDE_STEP_2};
    }

    public final String getValue() {
        return value;
    }
}
