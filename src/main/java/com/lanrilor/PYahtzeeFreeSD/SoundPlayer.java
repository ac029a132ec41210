/*
 * Wraps a SoundPool of up to four streams. init must run first, because it creates the pool; load
 * maps a game sound id to the pool's sample id, and play looks that id up.
 */
package com.lanrilor.PYahtzeeFreeSD;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the game's short sounds by id; silent while AppGlobals.getSound() is 0.
 */
class SoundPlayer
{ SoundPool pool;
  private Context context;
  private final SparseIntArray sounds=new SparseIntArray();

  void init(Context context)
  { this.context=context;
    pool=new SoundPool(4,AudioManager.STREAM_MUSIC,0);
  }
  void load(int id,int resId)
  { sounds.put(id,pool.load(context,resId,1));
  }
  void play(int id)
  { if (AppGlobals.getSound()==0) return;
    pool.play(sounds.get(id),1.0f,1.0f,0,0,1.0f);
  }
}
