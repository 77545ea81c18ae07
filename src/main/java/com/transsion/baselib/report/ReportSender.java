/*
 * Declares a sender that reports typed, named events with string parameters, answers Bundle
 * requests and exposes a short-and-string error pair.
 */
package com.transsion.baselib.report;

import android.os.Bundle;

import java.util.Map;

import kotlin.Pair;

public interface ReportSender {

    void report(String type, String name, Map<String, String> params);

    Bundle request(String action, Bundle data);

    Pair<Short, String> getErrorInfo();
}
