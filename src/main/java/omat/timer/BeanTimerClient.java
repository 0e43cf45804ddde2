/*
 * Passes each timer tick to its TimerBean, which notifies listeners; the timer ID is ignored.
 */
package omat.timer;

import borland.jbcl.util.TimerClient;

  class BeanTimerClient implements TimerClient 
  {
      TimerBean bean;

      BeanTimerClient (TimerBean bean)
      {
          this.bean = bean;
      }

      public void timerEvent (int ID)
      {
          bean.fireTimerEvent();
      }
  }
