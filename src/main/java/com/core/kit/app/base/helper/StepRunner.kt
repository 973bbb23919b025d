/*
 * Gives the task runner's step runner a name in this package.
 */
package com.core.kit.app.base.helper

typealias StepRunner = app.task.runner.StepRunner
