// Stand-in for Flutter's FlutterApplication: a plain Application.
package io.flutter.app;

public class FlutterApplication extends android.app.Application {
}
