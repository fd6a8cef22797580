/*
 * Turns a view's clicks into an RxJava Observable by installing a click listener on subscription
 * and removing it on disposal.
 */
package com.qx.wz.rx;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.concurrent.TimeUnit;

public final class RxView
{
  public static Observable<View> clicks( final View view ){

    return Observable.create( new ObservableOnSubscribe<View>() {

      @Override
      public void subscribe( final ObservableEmitter<View> e ) throws Exception{

        // A view holds one click listener, so each new subscription takes its clicks away from
        // earlier subscribers.
        view.setOnClickListener( new View.OnClickListener() {

          @Override
          public void onClick( View v ){

            e.onNext( v );
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        } );
        e.setCancellable( new Cancellable() {

          @Override
          public void cancel() throws Exception{

            view.setOnClickListener( null );
          }
        } );
      }
    } );
  }

  public static Observable<View> throttleClicks( final View view ){

    // Emits a click and drops further clicks for one second; clicks at 0s, 0.4s and 1.2s emit the
    // first and third.
    return clicks( view ).throttleFirst( 1, TimeUnit.SECONDS );
  }
}
