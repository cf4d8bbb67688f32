/*
 * Keeps up to capacity reusable objects in an array used as a stack, guarded by a private lock so
 * acquire and release can run on several threads. release pushes while there is room and drops the
 * item otherwise. acquire pops the most recently released item, or returns null when the pool is
 * empty. The pool never creates objects, so callers must allocate when acquire returns null.
 */
package com.valtelio.rccadmin.io;

/** 对象池. */
public class ObjectPool<V>
{
    /** 池的容量. */
    private int capacity;
    
    /** 池中最大元素索引. */
    private int maxIndex;
    
    /** 数组栈指针. */
    private int top = -1;
    
    /** 存放缓存对象的数组. */
    private V[] items;
    
    private Object lock;
    
    public ObjectPool(int capacity)
    {
        this.capacity = capacity;
        this.maxIndex = capacity - 1;
        this.items = (V[]) new Object[capacity];
        this.lock = new Object(); 
    }
    
    public ObjectPool()
    {
        this(128);
    }
    
    /** 返还一个对象到池中. */
    public void release(V item)
    {
        synchronized (lock)
        {
            if (top < maxIndex)
            {
                items[++top] = item;
            }   
        }
    }
    
    /** 当池中无可用对象时，返回null. */
    public V acquire()
    {
        V item;
        synchronized (lock)
        {
            if (top >= 0)
            {
                item = items[top];
                top--;
            }
            else
            {
                item = null;
            }
        }
        return item;
    }
}
